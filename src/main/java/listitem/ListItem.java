package listitem;

/**
 * An item a list adapter shows with the data-binding layout it names.
 */
public interface ListItem {
    int getItemType();

    int getLayoutId();
}
