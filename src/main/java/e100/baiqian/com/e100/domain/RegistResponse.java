/*
 * A plain holder of a status flag and a data string.
 */
package e100.baiqian.com.e100.domain;

public class RegistResponse {
    public boolean status;
    public String data;
}
