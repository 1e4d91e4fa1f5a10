/*
 * Callbacks for sending or cancelling an SMS, each keyed by a service ID.
 */
package vcm.jni.helper;

public interface ISMSDialog {
	void onSendSMSClick(int serviceID);
	void onSendSMSCancel(int serviceID);
}
