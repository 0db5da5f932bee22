/*
 * Shows the quarantined phones of the session's current switch in a sortable Swing table and
 * offers refresh, delete, delete-all, print and save on it. A refresh runs loadInitialData on the
 * main pane's load thread, which clears the switch's security info and asks the session to
 * retrieve it again. refresh then runs on the event dispatch thread and hands the quarantined list
 * to the table model. The model's getColValue turns each QuarantinedItem into cell values, adding
 * relative times to the switch start time. Deletes build one Identifier per selected item, run the
 * commands on the load thread and then start another refresh.
 */
package views;

import comm.SSACommException;

import data.Identifier;
import data.SortedDataObjectList;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.objects.CardinalCommand;
import data.objects.SecurityInfo;
import data.objects.Switch;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import main.Session;

import prop.MainProp;
import prop.ViewsProp;

import views.util.SSAHeaderRenderer;
import views.util.SSATable;
import views.util.SSATableModel;
import views.util.TableSorter;

/**
 * Panel whose table is built once in the constructor; every action reads the table through the
 * sorter, so row indexes are view indexes.
 */
public class InfoQuarantinedList
    extends SSAInfoPanel {
  private static final long serialVersionUID = 1L;

  static Logger logger = Logger.getLogger(InfoQuarantinedList.class.getName());

  private JLabel jTitleLabel = null;
  private JScrollPane jScrollPane = null;
  private SSATable jTable = null;

  /**
   * Column indexes used by getColValue and the constructor; their order must match columnNames and
   * the width array, which are both read by the same positions.
   */
  private final static int USER_NUMBER = 0;
  private final static int IP_ADDRESS = 1;
  private final static int PRIVATE_ADDRESS = 2;
  private final static int USER_AGENT = 3;
  private final static int TIME_ADDED = 4;
  private final static int TIME_TO_REMOVE = 5;
  private final static int REG_INSTANCE = 6;
  private final static int REG_ID = 7;

  /**
   * Header texts come from ViewsProp keys .0 to .7, one per column index above; key .8 is used for
   * the title.
   */
  private String[] columnNames = {
      ViewsProp.getString("InfoQuarantinedList.0"),
      ViewsProp.getString("InfoQuarantinedList.1"),
      ViewsProp.getString("InfoQuarantinedList.2"),
      ViewsProp.getString("InfoQuarantinedList.3"),
      ViewsProp.getString("InfoQuarantinedList.4"),
      ViewsProp.getString("InfoQuarantinedList.5"),
      ViewsProp.getString("InfoQuarantinedList.6"),
      ViewsProp.getString("InfoQuarantinedList.7")
  };

  /**
   * Table model for the table of quarantined phones
   */
  private SSATableModel model = new SSATableModel(columnNames, false) {
    private static final long serialVersionUID = 1L;

    // Returns null for a null row, a missing switch or a row that is not a QuarantinedItem; an
    // exception inside the switch is logged and also yields null, because value is only assigned
    // at the end of each case.
    protected Object getColValue(Object data, int columnIndex) {
      Object value = null;
      Switch sw = mainPane.getSession().getSw();
      if (data == null || sw == null) {
        return null;
      }

      try {
        if (! (data instanceof SecurityInfo.QuarantinedItem)) {
          return null;
        }

        SecurityInfo.QuarantinedItem item = (SecurityInfo.QuarantinedItem) data;

        switch (columnIndex) {
          case USER_NUMBER:
            value = getValue(item.getUserNumber());
            break;

          case IP_ADDRESS:
            value = getValue(item.getIPAddress());
            break;

          case PRIVATE_ADDRESS:
            // A missing private address leaves the cell null instead of passing null to getValue.
            if (item.getPrivateAddress() != null) {
              value = getValue(item.getPrivateAddress());
            }
            break;

          case USER_AGENT:
            value = getValue(item.getUserAgent());
            break;

          case TIME_ADDED:
            if (item.getTimeAdded() != null) {
              // The item holds an offset, so the cell shows switch start time plus that offset;
              // adding to a clone keeps the switch's own start time object unchanged for later
              // rows.
              AbsoluteTime time = (AbsoluteTime) sw
                  .getStartTime().clone();
              time.add(item.getTimeAdded());
              value = time;
            }
            break;

          case TIME_TO_REMOVE:
            if (item.getTimeToRemove() != null) {
              AbsoluteTime time = (AbsoluteTime) sw
                  .getStartTime().clone();
              time.add(item.getTimeToRemove());
              value = time;
            }
            break;

          case REG_INSTANCE:
            value = getValue(item.getRegistrationInstance());
            break;

          case REG_ID:
            value = getValue(item.getRegistrationId());
            break;

          default:
            break;
        }
      }
      catch (Exception e) {
        logger.throwing(this.getClass().getName(),
            "getColValue", e);
      }

      return value;
    }

    // Always reports success without doing any work.
    public boolean updateChilds() {
      // there are no childs
      return true;
    }

  };

  /**
   * InfoQuarantinedList constructor.
   *
   * @param params Hashtable
   */
  public InfoQuarantinedList(Hashtable params) {
    // initialize must run before the try block, because it creates jTable, which the sorter setup
    // below dereferences.
    super(params);

    initialize();

    try {
      // The table shows the sorter, not the model directly, so a view row can differ from its
      // model row; this is why actionDelete and actionDeleteAll read rows with column -1.
      TableSorter sorter = new TableSorter(model);
      jTable.setModel(sorter);
      sorter.setTableHeader(jTable.getTableHeader());

      // The model needs a reference to the showing table
      model.setShowingTable(jTable);

      // All eight columns get their own centered renderer.
      int[] cols = {USER_NUMBER, IP_ADDRESS, PRIVATE_ADDRESS, USER_AGENT,
          TIME_ADDED, TIME_TO_REMOVE, REG_INSTANCE, REG_ID
      };
      for (int i = 0; i < cols.length; i++) {
        // Default alignment to center
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        jTable.getColumnModel().getColumn(cols[i]).setCellRenderer(renderer);
      }
      // Set width of the columns
      final int[] utilColumnWidth = {
          80, 80, 80, 200, 100, 100, 200, 80
      };
      // Widths are applied by position 0 to 7; if the table had fewer columns, getColumn would
      // throw and the catch below would log it and skip the remaining widths.
      for (int i = 0; i < utilColumnWidth.length; i++) {
        jTable.getColumnModel().getColumn(i)
            .setPreferredWidth(utilColumnWidth[i]);
      }
    }
    catch (Exception e) {
      // Setup failures are only logged, so the panel is still built and gets its help id.
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(), "InfoQuarantinedList", e);
    }

    // set help context for this frame
    CSH.setHelpIDString(this, "quarantined_phones");
  }

  /**
   * This method initializes this
   *
   * @return void
   */
  private void initialize() {
    try {
      // Constraints for the scroll pane at grid row 3; weighty 1.0 with BOTH fill lets the table
      // take all extra height, while the title row has no vertical weight.
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.fill = GridBagConstraints.BOTH;
      gridBagConstraints5.gridy = 3;
      gridBagConstraints5.weightx = 1.0D;
      gridBagConstraints5.weighty = 1.0D;
      gridBagConstraints5.gridwidth = 2;
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.insets = new Insets(10, 0, 0, 0);

      // Constraints for the title label at grid row 0, spanning the same two columns as the table.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1.0D;
      gridBagConstraints.ipadx = 10;
      gridBagConstraints.ipady = 10;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.gridy = 0;

      jTitleLabel = new JLabel();
      jTitleLabel.setName("jTitleLabel");
      jTitleLabel.setText(getTitle());
      jTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      jTitleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      jTitleLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
      // The layout is set before the two add calls so the constraints are interpreted by the
      // GridBagLayout.
      this.setLayout(new GridBagLayout());
      this.setName("InfoQuarantinedList");
      this.setPreferredSize(new Dimension(452, 200));
      this.add(jTitleLabel, gridBagConstraints);
      this.add(getJScrollPane(), gridBagConstraints5);
    }
    catch (Throwable e) {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(), "initializes", e);
    }
  }
  
  /**
   * This method returns title for this Panel
   * @return String
   */
   public String getTitle() {
      // Also used as the first line of the saved file.
      return ViewsProp.getString("InfoQuarantinedList.8");
  }
   

  /**
   * Runs on the load thread; clearing the security info first means refresh never reads the
   * previous result, and only a failure of that clearing is swallowed (logged at fine level),
   * while retrieval errors propagate as SSACommException with the whole progress share of 100.
   */
  public void loadInitialData(boolean reload) throws SSACommException {
    logger.entering(this.getClass().getName(), "loadInitialData");

    Session session = mainPane.getSession();
    // get the current object
    Switch sw = session.getSw();

    try {
      sw.setSecurityInfo(null);
    }
    catch (Exception e) {
      // failures while clearing the old data are only logged
      logger.fine("Error while deleting old objects: " + e.toString());
    }

    // get the security data of this switch
    Identifier[] ids = {new Identifier(new int[] {Switch.ID_SECURITY_INFO})};
    session.retrieveData(ids, mainPane.getStatusProgressBar(),
        100);

    logger.exiting(this.getClass().getName(), "loadInitialData");
  }

  /**
   * This method refreshs quarantined phones table; must run in dispatch thread
   */
  public void refresh() {
    logger.entering(this.getClass().getName(), "refresh");
    try {

      SecurityInfo sec = mainPane.getSession().getSw().getSecurityInfo();

      // A null quarantined list is replaced by an empty SortedDataObjectList so the table ends up
      // with no rows.
      model.invalidateAll();
      if (sec.getQuarantinedPhones() != null) {
        model.updateData(sec.getQuarantinedPhones());
      }
      else {
        model.updateData(new SortedDataObjectList());
      }
    }
    catch (Exception e) {
      logger.warning(e.toString());
      logger.throwing(this.getClass().getName(), "refresh", e);
    }

    logger.exiting(this.getClass().getName(), "refresh");
  }

  /**
   * Does nothing for this panel.
   */
  public void stopMonitoring(String newNodeIdent) {
  }

  /**
   * This method initializes jScrollPane
   *
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getJScrollPane() {
    // Created lazily on first call; later calls return the same instance, and a construction
    // failure is logged and may leave it null.
    if (jScrollPane == null) {
      try {
        jScrollPane = new JScrollPane();
        jScrollPane.setName("jScrollPane");
        jScrollPane.setPreferredSize(new Dimension(300, 100));
        jScrollPane.setViewportView(getJTable());
      }
      catch (Throwable e) {
        logger.severe(e.toString());
        logger.throwing(this.getClass().getName(), "getJScrollPane", e);
      }
    }
    return jScrollPane;
  }

  /**
   * This method initializes jTable
   *
   * @return javax.swing.JTable
   */
  private JTable getJTable() {
    // Lazily created; the selection listener notifies button state on each selection change, since
    // isDeletePossible depends on how many rows are selected.
    if (jTable == null) {
      try {
        jTable = new SSATable();
        jTable.setName("jTable");
        jTable.getTableHeader().setDefaultRenderer(new SSAHeaderRenderer(
            SwingConstants.LEFT, true));
        jTable.getTableHeader().setOpaque(false);
        jTable.setRowSelectionAllowed(true);
        jTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jTable.getSelectionModel()
          .addListSelectionListener(new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            logger.finest("ListSelectionEvent");
            fireButtonStateChanged();
          }
        });
      }
      catch (Throwable e) {
        logger.severe(e.toString());
        logger.throwing(this.getClass().getName(), "getJTable", e);
      }
    }
    return jTable;
  }

  public void actionRefresh() {
    // loadInitialData blocks the load thread, then refresh is queued with invokeLater because it
    // must run on the dispatch thread; if loading throws SSACommException, refresh is not queued.
    mainPane.startInLoadThread(new Runnable() {
      public void run() {
        try {
          loadInitialData(true);
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              refresh();
            }
          });
        }
        catch (SSACommException e) {
          logger.warning(e.toString());
          logger.throwing(this.getClass().getName(), "actionRefresh", e);
        }
      }
    });
  }

  public boolean canRefresh() {
    return true;
  }

  public boolean isRefreshPossible() {
    return true;
  }

  public void actionDelete() {
    logger.entering(this.getClass().getName(), "actionDelete");

    // Normal case: with 5 rows and 2 selected, the selected rows are deleted one by one; otherwise
    // the else branch deletes everything.
    if (getJTable().getRowCount() >= getJTable().getSelectedRowCount()) {
      int[] rows = getJTable().getSelectedRows();
      final Identifier[] ids = new Identifier[rows.length];
      final CardinalCommand cmd = new CardinalCommand(new Cardinal(1L)); // delete

      for (int i = 0; i < rows.length; i++) {
        // Use -1 for auto detection of the model. Due to sorting
        // columns of the table are not same as those of the model data
        Object item = getJTable().getValueAt(rows[i], -1);

        if (item instanceof SecurityInfo.QuarantinedItem) {
          SecurityInfo.QuarantinedItem entry = (SecurityInfo.QuarantinedItem) item;
          // The path addresses one quarantined entry by its own index, not by its table row, so
          // sorting does not change which entry is removed.
          Identifier id = new Identifier(new int[] {Switch.ID_SECURITY_INFO, SecurityInfo.ID_QUARANTINED_PHONES, entry.getIndex(), 8});
          ids[i] = id;
        }
      }

      // Commands run in order on the load thread, each given 100 / ids.length of the progress bar,
      // e.g. 3 rows get 33 each; with no selection the loop body never runs, so the division is
      // never evaluated.
      mainPane.startInLoadThread(new Runnable() {
        public void run() {
          try {
            for (int i = 0; i < ids.length; i++) {
              mainPane.getSession()
                  .executeCommand(ids[i], cmd,
                  mainPane.getStatusProgressBar(),
                  100 / ids.length);
            }
          }
          catch (SSACommException e) {
            // The first failing command ends the loop, so later entries are not deleted, but the
            // refresh below still runs.
            logger.warning("Can't execute delete command: " + e.getMessage());
          }

          // Starts a separate load-thread task that reloads the data and redraws the table.
          actionRefresh();
        }
      });
    }
    else {
      // More rows selected than the table holds -> delete all
      actionDeleteAll();
    }

    logger.exiting(this.getClass().getName(), "actionDelete");
  }

  public boolean canDelete() {
    // Sets the delete button label as a side effect before answering.
    mainPane.setDeleteButtonText(MainProp
                                 .getString("MainSplitPane.35"));
    return true;
  }

  public boolean isDeletePossible() {
    // Delete is offered only while at least one row is selected.
    if (getJTable().getSelectedRowCount() > 0) {
      return true;
    }

    return false;
  }

  public void actionDeleteAll() {
    logger.entering(this.getClass().getName(), "actionDeleteAll");

    // Use -1 for auto detection of the model. Due to sorting
    // columns of the table are not same as those of the model data
    Object item = getJTable().getValueAt(0, -1);

    // A single command addressed with the first view row's index is sent; if that row is not a
    // QuarantinedItem, nothing is sent and no refresh follows.
    if (item instanceof SecurityInfo.QuarantinedItem) {
      final SecurityInfo.QuarantinedItem entry = (SecurityInfo.QuarantinedItem) item;
      // The delete-all command carries 2 where single delete carries 1, and takes the full
      // progress share of 100.
      final CardinalCommand cmd = new CardinalCommand(new Cardinal(2L)); // delete all
      final Identifier id = new Identifier(new int[] {Switch.ID_SECURITY_INFO, SecurityInfo.ID_QUARANTINED_PHONES, entry.getIndex(), 8});
      mainPane.startInLoadThread(new Runnable() {
        public void run() {
          try {
            mainPane.getSession()
                .executeCommand(id, cmd,
                mainPane.getStatusProgressBar(),
                100);
          }
          catch (SSACommException e) {
            logger.warning("Can't execute delete all command: " +
                e.getMessage());
          }

          actionRefresh();
        }
      });
    }

    logger.exiting(this.getClass().getName(), "actionDeleteAll");
  }

  public boolean canDeleteAll() {
    // Sets the delete-all button label as a side effect before answering.
    mainPane
        .setDeleteAllButtonText(MainProp.getString("MainSplitPane.26"));

    return true;
  }

  public boolean isDeleteAllPossible() {
    // Delete all is offered only when the table has rows, which also keeps actionDeleteAll from
    // reading row 0 of an empty table.
    if (getJTable().getRowCount() > 0) {
      return true;
    }
    else {
      return false;
    }
  }

//--------------------------------------------------------------------------
// Implementation of the print option
//--------------------------------------------------------------------------
  public boolean canPrint() {
    return true;
  }

  public boolean isPrintPossible() {
    // Printing needs a created table with at least one row.
    if (jTable != null && jTable.getRowCount() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns null if the table was never created; otherwise a new Vector filled from the table's
   * current (sorted) view.
   */
  public Vector getPrintData() {
    Vector printData = null;

    // This panel has only one table, no need to check it
    if (jTable != null) {
      printData = new Vector();
      printData.addAll(SSAInfoPanel.getTableData(jTable));
    }
    return printData;
  }

//--------------------------------------------------------------------------
// Implementation of the save option
//--------------------------------------------------------------------------
  public boolean canSave() {
    return true;
  }

  public boolean isSavePossible() {
    // Same rule as printing: a created table with at least one row.
    if (jTable != null && jTable.getRowCount() > 0) {
      return true;
    }
    return false;
  }

  protected void doSave(FileOutputStream fos) {
    String[][] text;

    PrintWriter out = this.getLocalizedPrintWriter(fos);

    // This panel has only one table, no need to check it
    // Table title
    text = new String[2][1];
    // A two-line title block, the title then a dash row, printed before the table.
    text[0][0] = this.getTitle();
    text[1][0] = "-";
    printFormatted(out, text);
    out.println();

    // Table data
    text = new String[jTable.getRowCount() * 2 + 2][jTable.getColumnCount()];

    // Row 0 holds the column headers and row 1 a dash under each.
    for (int i = 0; i < text[0].length; i++) { // iterates through columns
      text[0][i] = jTable.getColumnName(i);
      text[1][i] = "-";
    }
    // Each record takes two array rows, data at i and null at i + 1, so view row (i - 2) / 2; with
    // 3 table rows the array has 8 rows, data at 2, 4, 6 from rows 0, 1, 2 and nulls at 3, 5, 7.
    for (int i = 2; i < text.length; i = i + 2) { // iterates through rows
      for (int j = 0; j < text[i].length; j++) {
        // Values are read through the sorter, so the file follows the order shown on screen, and
        // null cells become empty strings.
        Object value = jTable.getValueAt((i - 2) / 2, j);
        if (value != null) {
          text[i][j] = value.toString();
        }
        else {
          text[i][j] = "";
        }
      }
      text[i + 1] = null; // add an empty line between records
    }
    printFormatted(out, text);
    // Only flushed, not closed; the stream stays with the caller.
    out.flush();
  }
}
