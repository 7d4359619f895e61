// Stand-in for JPush's NotificationMessage (plain): a notification's id, title, text and extras
// (the JSON string the app parses).
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage(int notificationId, String title, String content, String extras) {
        this.notificationId = notificationId;
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }
}
