/*
 * Callback that receives text messages and, separately, a completion notice.
 */
package app.net.session;

public interface MessageListener {

    void onMessage(String message);

    void onComplete();
}
