/*
 * Click callback receiving two ints: an item index and a second image index.
 */
package id.fn.model;

public interface InterfaceClick_addon {
    void onClick(int index, int indeximg);
}
