/*
 * Pairs an int icon with content text; the constructor does not set url, so it stays null until
 * assigned.
 */
package e100.baiqian.com.e100.domain;

public class Item_Me {
    public Item_Me(int icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    public int icon;
    public String content,url;
}
