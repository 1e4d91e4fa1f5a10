/*
 * Stand-in for the Facebook sample's friends list screen: there is no Facebook server to list
 * friends from, so it shows nothing.
 */
package com.facebook.android;

import android.app.Activity;

public class FriendsList extends Activity {
}
