/*
 * Stand-in for the Facebook SDK's response: the JSON body that a request gave.
 */
package com.facebook;

public class Response {

	private final String mBody;

	Response(String body) {
		mBody = body;
	}

	@Override
	public String toString() {
		return mBody;
	}
}
