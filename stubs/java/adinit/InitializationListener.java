// Stand-in for the mobile ads SDK's start-up listener; the app's listeners declare no callback.
package adinit;

public interface InitializationListener {
}
