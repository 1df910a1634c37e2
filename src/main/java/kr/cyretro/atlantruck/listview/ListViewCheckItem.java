/*
 * Holds one list row's name, info text and checked and selected flags; toString prints all of them
 * except selected.
 */
package kr.cyretro.atlantruck.listview;

public class ListViewCheckItem {

    public String name;
    public String info;
    public boolean selected;
    public boolean checked;


    /**
     * Info starts empty and selected starts false.
     */
    public ListViewCheckItem( String name, boolean checked) {
        this.name = name;
        this.info = "";
        this.checked = checked;
        this.selected = false;
    }

    @Override
    public String toString() {
        return "ListViewCheckItem{" +
                "name=" + name  +
                ", info='" + info + '\'' +
                ", checked='" + checked + '\'' +
                '}';
    }
}
