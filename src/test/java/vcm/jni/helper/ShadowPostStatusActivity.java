package vcm.jni.helper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records the invite that PostStatusActivity tells the C++ game of. */
@Implements(PostStatusActivity.class)
public class ShadowPostStatusActivity extends ShadowActivity {

	static int invites;

	@Implementation
	protected static void nativeInviteSuccess() {
		invites++;
	}
}
