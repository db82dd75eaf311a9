package b4a.bmsnew1404;

/** A module of the program that the screens here name only as a field type. */
public class httputils2service {
}
