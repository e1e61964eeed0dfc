// Stand-in for FTB Library's Widget: a GUI element inside a panel.
package dev.ftb.mods.ftblibrary.ui;

public class Widget {
    public final Panel parent;

    public Widget(Panel parent) { this.parent = parent; }
}
