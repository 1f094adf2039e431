/*
 * Holds a name and a pwd string, both null until assigned.
 */
package e100.baiqian.com.e100.domain;

public class Loginer {
  public String name,pwd;
}
