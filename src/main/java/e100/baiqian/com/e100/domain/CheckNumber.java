/*
 * A plain holder of a status flag and the msg text.
 */
package e100.baiqian.com.e100.domain;

public class CheckNumber {
  public boolean status;
  public String msg;
}
