// Stand-in for the resource SDK's result callback: called on the main thread.
package callback;

public interface ResourceResultCallback {
    void onResult(boolean success, String msg, Object data);
}
