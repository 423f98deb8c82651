/*
 * Orders message entries by their created_at values in ascending order, following whatever
 * compareTo that value's type defines.
 */
package com.garralix.gogosuandroid.util;

import com.garralix.gogosuandroid.model.Messaging.Message;

import java.util.Comparator;

public class MessageComparator implements Comparator<Message.DataBean> {

	public MessageComparator() {
	}

	@Override
	public int compare(Message.DataBean o1, Message.DataBean o2) {
		return (o1.getCreated_at().compareTo(o2.getCreated_at()));
	}
}
