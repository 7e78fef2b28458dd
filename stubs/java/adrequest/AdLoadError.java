// Stand-in for the mobile ads SDK's load error.
package adrequest;

public final class AdLoadError {
}
