// Stand-in for the mobile ads SDK's ad request and its builder.
package adrequest;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
