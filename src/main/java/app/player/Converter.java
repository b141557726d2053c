/*
 * Single-method contract that turns a PARAM value into a TYPE value.
 */
package app.player;

public interface Converter<TYPE,PARAM> {
    TYPE convert(PARAM param);
}
