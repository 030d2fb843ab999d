/*
 * Parses one message-list entry from JSON; missing string keys become empty strings and a missing
 * create_time becomes 0.
 */
package com.c3733.sdk.core.net;

import org.json.JSONObject;

public class MessageInfo {
	public String id;
	public String type;
	public String title; //标题
	public String content; //内容
	public long time; //发布时间
	public String classId;
	public String iconUrl; // 地址
	public String extra;
	public boolean read; //是否已读 true是已读

	public MessageInfo(JSONObject json) {
		if (json != null) {
			iconUrl = json.optString("gamepic");
			title = json.optString("title");
			content = json.optString("desc");
			time = json.optLong("create_time");
			// Defaults to true, so an entry without a read flag counts as already read.
			read = json.optBoolean("read",true);
			id = json.optString("id");
			type = json.optString("type");
			extra = json.optString("extra");
			classId = json.optString("classid");
		}
	}

	@Override
	public String toString() {
		// Lists only some fields, leaving out classId, type and extra.
		return "BeanMessage{" +
				"iconUrl='" + iconUrl + '\'' +
				", title='" + title + '\'' +
				", time=" + time +
				", content='" + content + '\'' +
				", read=" + read +
				", id='" + id + '\'' +
				'}';
	}
}
