/*
 * Pairs an int icon with a name, both set by the constructor; the fields stay public and writable.
 */
package e100.baiqian.com.e100.domain;

public class FirstMore {

    public FirstMore( int icon, String name) {

        this.icon = icon;
        this.name = name;
    }

    public int icon;
    public String name;
}
