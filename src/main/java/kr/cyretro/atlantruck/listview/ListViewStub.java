/*
 * An empty final class that declares no fields, constructors or methods.
 */
package kr.cyretro.atlantruck.listview;

public final class ListViewStub 
{
}
