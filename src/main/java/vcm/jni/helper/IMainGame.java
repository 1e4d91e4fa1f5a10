/*
 * Purchase and dialog callbacks; MyJNIHelper forwards its two purchase actions here.
 */
package vcm.jni.helper;

public interface IMainGame {
	void buy100PhiTieu();
	void showActiveGameDialog();
	void buy10Life();
}
