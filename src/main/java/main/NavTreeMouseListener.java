/*
 * Clears the split pane's navKeyPressed flag on each mouse press in the tree, so the state
 * recorded by the key listener does not outlast a mouse press.
 */
package main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Resets the navigation key flag on mouse press.
 */
final class NavTreeMouseListener extends MouseAdapter {

 final MainSplitPane pane;

 NavTreeMouseListener(MainSplitPane mainsplitpane) {
  pane = mainsplitpane;
 }

 public void mousePressed(MouseEvent mouseevent) {
  pane.navKeyPressed = false;
  if (mouseevent.getPoint().getX() < 5D && mouseevent.getPoint().getY() < 5D) {
   mouseevent.getModifiers();
  }
 }
}
