/*
 * Reloads the info panel that is already shown, on a background thread, and refreshes it on the
 * event thread unless the footer is in pause mode. If loading throws any exception, the tree
 * node's panel class is set to InfoNoLongerValid and the node is selected again. The viewer's
 * waiting state ends in both cases.
 */
package main;

import javax.swing.SwingUtilities;

final class InfoPanelReloadThread extends Thread {

 private final MainSplitPane.SSATreeNode ssaNode;
 private final boolean reload;
 final MainSplitPane pane;

 InfoPanelReloadThread(MainSplitPane mainsplitpane, String name, boolean reload, MainSplitPane.SSATreeNode ssaNode) {
  super(name);
  pane = mainsplitpane;
  this.reload = reload;
  this.ssaNode = ssaNode;
 }

 public void run() {
  MainSplitPane.logger.fine("enter reload thread");
  try {
   if (pane.getSession().isOnline()) {
    pane.infoPanel.loadInitialData(reload);
   }
   SwingUtilities.invokeLater(new Runnable() {
    public void run() {
     if (!pane.jFooterPanel.pauseMode) {
      pane.infoPanel.refresh();
     }
    }
   });
  }
  catch (Exception e) {
   // mark the node as invalid and reselect it
   ssaNode.setInfoPanelClassName(MainSplitPane.InfoNoLongerValid.class.getName());
   SwingUtilities.invokeLater(new Runnable() {
    // Clearing first makes the following setSelectionPath a real selection change, even though the
    // same node was already selected.
    public void run() {
     pane.jNavTree.clearSelection();
     pane.jNavTree.setSelectionPath(pane.getTreePathForIdent(ssaNode.getIdent()));
    }
   });
  }
  // This runs on the background thread after the success path and after the failure path.
  pane.viewer.stopWaiting();
  MainSplitPane.logger.fine("leave reload thread");
 }
}
