// Stand-in for the ads SDK's holder of default values: callers ask only kind 18, the default
// native template style.
package holders;

import templates.TemplateStyle;

public final class KindedValue {
    public final Object value;

    public KindedValue(int kind) {
        this.value = new TemplateStyle();
    }
}
