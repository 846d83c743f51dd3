/*
 * A screen that puts itself back on the display when shows() is called.
 */
package casino;

public interface Backable 
{
  public void shows();
}
