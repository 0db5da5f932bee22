package main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Resets the navigation key flag on mouse press.
 */
final class MainSplitPaneClosure83 extends MouseAdapter {

 final MainSplitPane pane;

 MainSplitPaneClosure83(MainSplitPane mainsplitpane) {
  pane = mainsplitpane;
 }

 public void mousePressed(MouseEvent mouseevent) {
  pane.navKeyPressed = false;
  if (mouseevent.getPoint().getX() < 5D && mouseevent.getPoint().getY() < 5D) {
   mouseevent.getModifiers();
  }
 }
}
