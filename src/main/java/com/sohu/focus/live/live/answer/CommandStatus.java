/*
 * Four states, from waiting for HTTP data through executable, expired and invalid.
 */
package com.sohu.focus.live.live.answer;

public enum CommandStatus {
	WAIT_FOR_HTTP_DATA,
	CAN_EXECUTE,
	EXPIRE,
	INVALID
}
