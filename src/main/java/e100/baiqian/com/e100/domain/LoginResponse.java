/*
 * A plain holder of a status flag and a message.
 */
package e100.baiqian.com.e100.domain;

public class LoginResponse {
    public boolean status;
    public String message;
}
