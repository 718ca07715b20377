/*
 * Supplies the shared shape of a found-feed section: a JSON-mapped content list, a title and a
 * cell type, with null-tolerant access and structural equality. Subclasses add getType and may add
 * fields, then reuse the static equalTo from their equals so comparison stays within one runtime
 * class. isEmpty and ignoreThisModel both rest on getContent, so a section whose content is
 * missing or empty reports itself ignorable.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFoundModel<T> implements FoundModel {

    @SerializedName("content")
    public List<T> content;

    @SerializedName("title")
    public String title;

    @SerializedName("cell_type")
    public int cellType;

    /**
     * Returns a fresh empty list when content is null without storing it, so anything added to
     * that returned list does not reach the model.
     */
    public List<T> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7916, new Class[0], List.class)) {
            return ((List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7916, new Class[0], List.class));
        }
        return (content == null ? new ArrayList<T>() : content);
    }

    public BaseFoundModel(List<T> content) {
        this.content = content;
    }

    public int getCellType() {
        return cellType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passing getClass() means both operands must be instances of this object's runtime class for
     * the check to succeed.
     */
    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7917, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7917, new Class[]{Object.class}, Boolean.TYPE));
        }
        return equalTo(this, object, getClass());
    }

    /**
     * Class.isInstance returns false for null, though equalTo already rejects nulls before calling
     * this.
     */
    private static <T> boolean isInstance(Object value, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{value, cls}, null, changeQuickRedirect, true, 7918, new Class[]{Object.class, Class.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{value, cls}, null, changeQuickRedirect, true, 7918, new Class[]{Object.class, Class.class}, Boolean.TYPE));
        }
        return cls.isInstance(value);
    }

    /**
     * Checks, in order, null and type of both objects, content size, cellType, title, then each
     * content element pair by index. Titles must both be non-null and equal, so two models whose
     * titles are both null are unequal even if everything else matches. A null element on either
     * side also makes them unequal. For example, with sizes 3 and 3, the same cellType and title,
     * and different elements at index 1, the loop returns false on its second pass.
     */
    public static <E,T extends BaseFoundModel<E>> boolean equalTo(Object object1, Object object2, Class<T> calssType) {
        if (PatchProxy.isSupport(new Object[]{object1, object2, calssType}, null, changeQuickRedirect, true, 7919, new Class[]{Object.class, Object.class, Class.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object1, object2, calssType}, null, changeQuickRedirect, true, 7919, new Class[]{Object.class, Object.class, Class.class}, Boolean.TYPE));
        }
        if(object1 == null || object2 == null || !isInstance(object2,calssType)||!isInstance(object1,calssType) ) {
            return false;
        }
        // These casts cannot throw because both objects passed isInstance above.
        final BaseFoundModel<E> anotherModel1 = calssType.cast(object1);
        final BaseFoundModel<E> anotherModel2 = calssType.cast(object2);

        // Sizes are compared first so the index loop below never reads past the shorter list.
        if(anotherModel1.getContent().size() != anotherModel2.getContent().size()){
            return false;
        }
        if(anotherModel1.cellType != anotherModel2.cellType){
            return false;
        }

        if(anotherModel1.title == null || anotherModel2.title == null){
            return false;
        }else if(!anotherModel1.title.equals(anotherModel2.title)){
            return false;
        }

        // Elements are compared with their own equals, so the element type decides what counts as
        // the same entry.
        for(int index = 0; index < anotherModel1.getContent().size(); index++){
            E eleOfModel1 = anotherModel1.getContent().get(index);
            E eleOfModel2 = anotherModel2.getContent().get(index);

            if(eleOfModel1 == null || eleOfModel2 == null || !eleOfModel1.equals(eleOfModel2)){
                return false;
            }
        }
        return true;
    }

    /**
     * Goes through getContent, so a null content list counts as empty.
     */
    @Override
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7920, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7920, new Class[0], Boolean.TYPE));
        }
        return getContent().isEmpty();
    }

    /**
     * Here emptiness alone decides, so a section with null or empty content is flagged to be
     * ignored.
     */
    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7921, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7921, new Class[0], Boolean.TYPE));
        }
        return isEmpty();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
