/*
 * A plain holder of a status flag and the is_rz string.
 */
package e100.baiqian.com.e100.domain;

public class Approve_Status {
    public boolean status;
    public String is_rz;
}
