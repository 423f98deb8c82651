package com.garralix.gogosuandroid.model.Notification;

public class SystemNotification {
}
