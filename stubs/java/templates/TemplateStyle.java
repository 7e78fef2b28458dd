// Stand-in for the native ad template's style.
package templates;

public final class TemplateStyle {
}
