/*
 * Singleton that holds at most one pending event name. dispatchEvent records and logs the name,
 * and the next updateEventListener logs it once and clears it, so a second dispatch replaces one
 * that was not yet handled.
 */
package com.hl.Util;

public class MyEvent {
	private String curEventName = "";
	private static MyEvent event;
	public final String Game_SaveTimeOver = "Game_SaveTimeOver";

	public static MyEvent getDis() {
		if (event == null) {
			event = new MyEvent();
		}
		return event;
	}

	public void dispatchEvent(String eventName) {
		this.curEventName = eventName;
		TOOL.OutPut("cur dispatch event is " + this.curEventName);
	}
	
	public void updateEventListener(){
		if(!TOOL.strIsNull(curEventName)){
			TOOL.OutPut("cur listener do event is " + this.curEventName);
			this.curEventName = "";
		}
	}
}
