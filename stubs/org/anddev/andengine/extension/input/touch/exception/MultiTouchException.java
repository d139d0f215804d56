// Stand-in for AndEngine's MultiTouchException: multi-touch is not supported here.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
}
