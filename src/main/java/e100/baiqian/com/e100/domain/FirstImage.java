/*
 * Holds a message, a status kept as a string rather than a boolean, and a list of Data entries,
 * each with a path, a title and a redirect_to string.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class FirstImage {

    public String message;
    public String status;


    public List<Data> data;

/**
 * Prints the list through each Data's own toString, giving a readable dump of the whole response.
 */
@Override
public String toString() {
    return "FirstImage{" +
            "data=" + data +
            ", message='" + message + '\'' +
            ", status='" + status + '\'' +
            '}';
}

/**
 * Data is a non-static inner class, so it needs an enclosing FirstImage instance.
 */
public class  Data {
    public String redirect_to;
    public String path;
    public String title;

    @Override
    public String toString() {
        return "Data{" +
                "path='" + path + '\'' +
                ", redirect_to='" + redirect_to + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}





}
