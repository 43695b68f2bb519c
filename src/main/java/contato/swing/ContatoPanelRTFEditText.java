/*
 * Builds a rich-text editor from a ContatoBasicTextToolbar placed above a scrollable
 * ContatoTextComponent. Both parts are wired to one RTFEditorKit. The constructor must run
 * initComponents first, because the fields are null until it creates them. The getters expose the
 * parts built there for callers to read or fill.
 */
package contato.swing;

import contato.swing.texttoolbar.ContatoBasicTextToolbar;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

public class ContatoPanelRTFEditText extends javax.swing.JPanel {

	private ContatoBasicTextToolbar basicTextToolbar;
	private javax.swing.JScrollPane scrollPane;
	private ContatoTextComponent textComponent;

	/** Creates new form ContatoPanelRTFEditText */
	public ContatoPanelRTFEditText() {
		initComponents();

		// The document comes from the same kit that is set on the text component. The toolbar
		// receives both, so its actions operate on this document.
		RTFEditorKit rtfEditorKit = new RTFEditorKit();
		Document document = rtfEditorKit.createDefaultDocument();
		textComponent.setEditorKit(rtfEditorKit);
		textComponent.setEditable(true);
		textComponent.setDocument(document);
		basicTextToolbar.setComp(textComponent);
		basicTextToolbar.setEditor(rtfEditorKit);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		basicTextToolbar = new ContatoBasicTextToolbar();
		scrollPane = new javax.swing.JScrollPane();
		textComponent = new ContatoTextComponent();

		setLayout(new java.awt.GridBagLayout());

		basicTextToolbar.setRollover(true);

		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// A negative ipadx lowers the toolbar's laid-out width 282 pixels below its minimum size,
		// so a wide toolbar does not force the panel wider. Fill HORIZONTAL then stretches it back
		// to the column width.
		gridBagConstraints.ipadx = -282;
		gridBagConstraints.ipady = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		add(basicTextToolbar, gridBagConstraints);

		scrollPane.setViewportView(textComponent);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// Only the scroll pane has weight, so it takes all extra space while the toolbar row keeps
		// its own height.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(scrollPane, gridBagConstraints);
	}

	private void button1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * @return the basicTextToolbar
	 */
	public ContatoBasicTextToolbar getBasicTextToolbar() {
		return basicTextToolbar;
	}

	/**
	 * @param basicTextToolbar
	 *            the basicTextToolbar to set
	 */
	public void setBasicTextToolbar(ContatoBasicTextToolbar basicTextToolbar) {
		// Only the reference changes; the toolbar already added to the panel and wired in the
		// constructor stays in place.
		this.basicTextToolbar = basicTextToolbar;
	}

	/**
	 * @return the textComponent
	 */
	public ContatoTextComponent getTextComponent() {
		return textComponent;
	}

	/**
	 * @param textComponent
	 *            the textComponent to set
	 */
	public void setTextComponent(ContatoTextComponent textComponent) {
		// Only the reference changes; the text component shown in the scroll pane and wired to the
		// toolbar and kit stays the constructor's one.
		this.textComponent = textComponent;
	}

}
