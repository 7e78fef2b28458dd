// Stand-in for the Play services task API's success listener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
