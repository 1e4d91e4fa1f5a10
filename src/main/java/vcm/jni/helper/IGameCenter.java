/*
 * Receives score submissions and leaderboard requests forwarded by MyJNIHelper's handler.
 */
package vcm.jni.helper;

public interface IGameCenter {
	void submitScore(int score);
	void showLeaderBoard();
}
