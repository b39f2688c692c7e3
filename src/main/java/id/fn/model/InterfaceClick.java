/*
 * Single-method click callback that receives only the int index of the clicked item.
 */
package id.fn.model;

public interface InterfaceClick {
    void onClick(int index);
}
