// Stand-in for the native ad template's style.
package templates;

public final class TemplateStyle {
    /** Builds the default style. */
    public static final class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
