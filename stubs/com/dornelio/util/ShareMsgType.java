// Stand-in for the DorneLio library's share message kinds.
package com.dornelio.util;

/** What a shared message is about. */
public enum ShareMsgType {
	Level
}
