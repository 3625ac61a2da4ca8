/*
 * Mutable contact row. id and lookupKey together build the contact's lookup URI, while
 * ringtoneTitle and label are overwritten after a new ringtone is assigned.
 */
package unnamed;

/**
 * One contact row: the contact's name and number, and the title and label of its ringtone.
 */
public class RingtoneInfo {
    public long id;
    public String name;
    public String ringtoneTitle;
    public String label;
    public String number;
    public String lookupKey;

    public RingtoneInfo(long id, String name, String ringtoneTitle, String label, String number, String lookupKey) {
        this.id = id;
        this.name = name;
        this.ringtoneTitle = ringtoneTitle;
        this.label = label;
        this.number = number;
        this.lookupKey = lookupKey;
    }
}
