// Stand-in for FTB Library's Panel: holds widgets.
package dev.ftb.mods.ftblibrary.ui;

import java.util.ArrayList;
import java.util.List;

public class Panel extends Widget {
    public final List<Widget> widgets = new ArrayList<>();

    public Panel(Panel parent) { super(parent); }

    public void add(Widget widget) { widgets.add(widget); }
}
