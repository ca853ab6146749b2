/*
 * Has no fields or methods, so only the type itself carries meaning.
 */
package com.camera.ai.cute.cooraft.eventmsg;

public class StylesTimesEvent {
}
