/*
 * Supplies an info panel with no content: its title is fixed to "Dummy", and its load, refresh and
 * stop-monitoring hooks do nothing.
 */
package main;

import java.util.Hashtable;

import views.SSAInfoPanel;

/*
 * Placeholder info panel without content.
 */
final class EmptyInfoPanel extends SSAInfoPanel {
 private static final long serialVersionUID = -4961340979407278841L;
 final MainSplitPane pane;

 /**
  * The table is passed only to the SSAInfoPanel constructor.
  */
 EmptyInfoPanel(MainSplitPane mainsplitpane, Hashtable table) {
  super(table);
  pane = mainsplitpane;
 }

 public String getTitle() {
  return "Dummy";
 }

 public void loadInitialData(boolean reload) {
 }

 public void refresh() {
 }

 public void stopMonitoring(String newNodeIdent) {
 }
}
