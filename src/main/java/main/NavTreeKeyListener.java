package main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.tree.TreePath;

import views.InfoJava;

final class NavTreeKeyListener extends KeyAdapter {

 final MainSplitPane pane;

 NavTreeKeyListener(MainSplitPane mainsplitpane) {
  pane = mainsplitpane;
 }

 public void keyPressed(KeyEvent keyevent) {
  TreePath treepath = this.pane.jNavTree.getSelectionPath();

  // A '+' on a node that is already expanded, or a '-' on a collapsed one, falls through to the
  // later checks and ends by setting navKeyPressed from isActionKey.
  if (keyevent.getKeyChar() == '+' && this.pane.jNavTree.isCollapsed(treepath)) {
   this.pane.jNavTree.expandPath(treepath);
  }
  else {
   if (keyevent.getKeyChar() == '-' && this.pane.jNavTree.isExpanded(treepath)) {
    this.pane.jNavTree.collapsePath(treepath);
   }
   else {
    // Ctrl+I opens the Java info panel
    if (keyevent.getKeyCode() == KeyEvent.VK_I && (keyevent.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK) > 0) {
     this.pane.navKeyPressed = false;
     this.pane.jNavTree.setSelectionPath(new TreePath(this.pane.jNavTree.getModel().getRoot()));
     this.pane.setInfoPanelWithNewNode(InfoJava.class.getName(),
                                       "Java Info", new Hashtable(), "JAVA_INFO");
    }
    else {
     this.pane.navKeyPressed = keyevent.isActionKey();
    }
   }
  }
 }
}
