/*
 * Keeps a static registry that maps each cell-type enum constant to its layout resource, model
 * class and view-holder class, grouped by enum class. Callers build an entry with of and register
 * it with insertViewHolder. Later, getLayoutId, getViewHolder and getSpecModelType look up the
 * constant and read that entry, and getViewHolder builds the holder by reflection. getEnumTypeById
 * finds the constant whose getCellType equals a given id, using a per-class cache of all
 * constants. Each method first asks PatchProxy and, when a redirect is present, returns the
 * dispatched result instead of running its body.
 */
package com.ss.android.learning.components.genericadapters;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.JsonUtils;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class ViewHolderBinderHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One registry entry, immutable after construction: the layout to inflate for a cell type, the
     * model class its data maps to, and the view-holder class to instantiate for it.
     */
    public static class ViewHolderBinder<Type extends Enum<Type> & ViewCellType, ModelType extends ViewModelType<Type>, ViewHolderType extends SimpleModelViewHolder<ModelType>> {
        @LayoutRes
        final int layoutId;
        final Type type;
        final Class<? extends ModelType> modelType;
        final Class<? extends ViewHolderType> viewHolderModel;

        public ViewHolderBinder(@LayoutRes int layoutId, @NonNull Type type, @NonNull Class<? extends ModelType> modelType, @NonNull Class<? extends ViewHolderType> viewHolderModel) {
            this.layoutId = layoutId;
            this.type = type;
            this.modelType = modelType;
            this.viewHolderModel = viewHolderModel;
        }

    }

    /**
     * Outer key is the enum class of the cell type, inner key the constant itself. An inner map is
     * created on the first lookup or insert for that class and then kept.
     */
    private final static Map<Class<? extends Enum>, Map<Enum, ViewHolderBinder>> typeBinders = new HashMap<>();
    /**
     * Holds EnumSet.allOf per enum class, filled lazily by getEnumTypeById so each class is
     * enumerated only once.
     */
    private final static Map<Class<? extends Enum>, EnumSet<? extends Enum>> enumsCache = new HashMap<>();


    /**
     * Throwing makes the class usable only through its static members, even if the constructor is
     * reached by reflection.
     */
    private ViewHolderBinderHelper() throws IllegalAccessException {
        throw new IllegalAccessException("illegal access constructor");
    }


    /**
     * Registers the binder under its own type constant. A second binder for the same constant
     * replaces the first, so the last registration wins.
     */
    public static <Type extends Enum<Type> & ViewCellType, ModelType extends ViewModelType<Type>, ViewHolderType extends SimpleModelViewHolder<ModelType>, ViewHolder extends ViewHolderBinder<Type, ModelType, ViewHolderType>>
        void insertViewHolder(@NonNull ViewHolder binder){
        // When PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and this body is skipped.
        if(PatchProxy.isSupport(new Object[]{binder}, null, changeQuickRedirect, true, 1032, new Class[]{ViewHolderBinder.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{binder}, null, changeQuickRedirect, true, 1032, new Class[]{ViewHolderBinder.class}, void.class);
            return;
        }
        //noinspection SuspiciousMethodCalls
        getBinders(binder.type).put(binder.type, binder);
    }

    /**
     * Returns the live inner map for the constant's enum class, so puts into the result go
     * straight into the registry.
     */
    private static <Type extends Enum<Type> & ViewCellType> Map<Enum, ViewHolderBinder> getBinders(Type type){
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 1033, new Class[]{Enum.class}, Map.class)){
            return (Map)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 1033, new Class[]{Enum.class}, Map.class);
        }
        // A null type gets an empty map instead of creating an entry, so lookups with null fall
        // through to their "not registered" branch.
        if (type == null) {
            return Collections.emptyMap();
        }
        Map<Enum, ViewHolderBinder> binderMap = typeBinders.get(type.getClass());
        if(binderMap == null){
            binderMap = new HashMap<>();
            typeBinders.put(type.getClass(), binderMap);
        }
        return binderMap;
    }

    private static <Type extends Enum<Type> & ViewCellType, ModelType extends ViewModelType<Type>, ViewHolderType extends SimpleModelViewHolder<ModelType>>
        ViewHolderBinder<Type, ModelType, ViewHolderType> getBinder(Type type) {
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 1034, new Class[]{Enum.class}, ViewHolderBinder.class)){
            return (ViewHolderBinder)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 1034, new Class[]{Enum.class}, ViewHolderBinder.class);
        }
        return getBinders(type).get(type);
    }

    @LayoutRes
    public static <Type extends Enum<Type> & ViewCellType> int getLayoutId(Type type) {
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 1035, new Class[]{Enum.class}, int.class)){
            return (int)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 1035, new Class[]{Enum.class}, int.class);
        }
        // An unregistered or null type yields the placeholder layout R.layout.nothing rather than
        // zero, so inflation still has a valid resource.
        ViewHolderBinder binder = getBinder(type);
        if (binder == null) {
            return R.layout.nothing;
        }
        return binder.layoutId;
    }

    /**
     * Instantiates the registered holder class through its public constructor taking a View and
     * the parameter type reported by the cell type's getGenericType, passing root and index. It
     * returns null when the type is unregistered or any reflection step throws.
     */
    public static <Type extends Enum<Type> & ViewCellType, ViewHolderType> ViewHolderType getViewHolder(Type type, View root, int index) {
        if(PatchProxy.isSupport(new Object[]{type, root, index}, null, changeQuickRedirect, true, 1036, new Class[]{Enum.class, View.class, int.class}, Object.class)){
            return (ViewHolderType)PatchProxy.accessDispatch(new Object[]{type, root, index}, null, changeQuickRedirect, true, 1036, new Class[]{Enum.class, View.class, int.class}, Object.class);
        }

        ViewHolderBinder binder = getBinder(type);
        if (binder == null) {
            return null;
        }
        try {
            Constructor<? extends SimpleModelViewHolder> constructor = binder.viewHolderModel.getConstructor(View.class, ((ViewCellType)type).getGenericType());
            if (constructor == null) {
                throw new IllegalArgumentException(binder.viewHolderModel + "has non constructor with [View.class, int.class]");
            }
            // The index is boxed by newInstance, so the constructor's second parameter must accept
            // an int value, for example int or Integer.
            return (ViewHolderType)constructor.newInstance(root, index);
        } catch (Exception e) {
            // Failures are only printed; callers see the same null as for an unregistered type.
            e.printStackTrace();
        }
        return null;
    }

    public static <Type extends Enum<Type> & ViewCellType, ModelType extends ViewModelType<Type>, ViewHolderType extends SimpleModelViewHolder<ModelType>>
        Class<? extends ModelType> getSpecModelType(Type type){
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 1037, new Class[]{Enum.class}, Class.class)){
            return (Class)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 1037, new Class[]{Enum.class}, Class.class);
        }
        // Null here means no binder was registered for this constant.
        ViewHolderBinder binder = getBinder(type);
        if(binder == null){
            return null;
        }
        return binder.modelType;
    }

    /**
     * Returns null when the class has not been cached yet. The caller then fills the cache with
     * putEnumCache.
     */
    private static <Type extends Enum<Type> & ViewCellType> EnumSet<Type> getEnumCache(Class<Type> clz){
        if(PatchProxy.isSupport(new Object[]{clz}, null, changeQuickRedirect, true, 1038, new Class[]{Class.class}, EnumSet.class)){
            return (EnumSet)PatchProxy.accessDispatch(new Object[]{clz}, null, changeQuickRedirect, true, 1038, new Class[]{Class.class}, EnumSet.class);
        }
        if(enumsCache.containsKey(clz)){
            //noinspection unchecked
            return (EnumSet<Type>)enumsCache.get(clz);
        }
        return null;
    }
    private static <Type extends Enum<Type> & ViewCellType> EnumSet<Type> putEnumCache(Class<Type> clz){
        if(PatchProxy.isSupport(new Object[]{clz}, null, changeQuickRedirect, true, 1039, new Class[]{Class.class}, EnumSet.class)){
            return (EnumSet)PatchProxy.accessDispatch(new Object[]{clz}, null, changeQuickRedirect, true, 1039, new Class[]{Class.class}, EnumSet.class);
        }
        // Takes every constant of the class once. Later id lookups scan this cached set instead of
        // enumerating the enum again.
        EnumSet<Type> enums = EnumSet.allOf(clz);
        //noinspection unchecked
        enumsCache.put(clz, enums);
        return enums;
    }

    /**
     * Deserialises the JSON element into clz via JsonUtils. The extra bound B extends T lets the
     * result be assigned where the broader type T is expected.
     */
    public static <B extends T, T> B castModel(@NonNull JsonElement element, @NonNull Class<B> clz){
        if(PatchProxy.isSupport(new Object[]{element, clz}, null, changeQuickRedirect, true, 1040, new Class[]{JsonElement.class, Class.class}, Object.class)){
            return (B)PatchProxy.accessDispatch(new Object[]{element, clz}, null, changeQuickRedirect, true, 1040, new Class[]{JsonElement.class, Class.class}, Object.class);
        }
        return JsonUtils.fromJsonElement(element, clz);
    }

    /**
     * Factory for a registry entry. Passing the result to insertViewHolder registers it.
     */
    public static <Type extends Enum<Type> & ViewCellType, ModelType extends ViewModelType<Type>, ViewHolderType extends SimpleModelViewHolder<ModelType>> ViewHolderBinder of(@LayoutRes int layoutId, @NonNull Type type, @NonNull Class<? extends ModelType> model, @NonNull Class<? extends ViewHolderType> viewHolderModelType) {
        if(PatchProxy.isSupport(new Object[]{layoutId, type, model, viewHolderModelType}, null, changeQuickRedirect, true, 1041, new Class[]{int.class, Enum.class, Class.class, Class.class}, ViewHolderBinder.class)){
            return (ViewHolderBinder)PatchProxy.accessDispatch(new Object[]{layoutId, type, model, viewHolderModelType}, null, changeQuickRedirect, true, 1041, new Class[]{int.class, Enum.class, Class.class, Class.class}, ViewHolderBinder.class);
        }
        return new ViewHolderBinder<>(layoutId, type, model, viewHolderModelType);
    }

    /**
     * Linear search over all constants of enumClz for the first one whose getCellType equals id,
     * in the enum's declaration order. For example, with constants A(1) and B(2) and id 2, A is
     * skipped and B is returned. It returns null for a null class or when nothing matches.
     */
    public static  <CellType, Type extends Enum<Type> & ViewCellType<CellType>> Type getEnumTypeById(Class<Type> enumClz, CellType id){
        if(PatchProxy.isSupport(new Object[]{enumClz, id}, null, changeQuickRedirect, true, 1042, new Class[]{Class.class, Object.class}, Enum.class)){
            return (Type)PatchProxy.accessDispatch(new Object[]{enumClz, id}, null, changeQuickRedirect, true, 1042, new Class[]{Class.class, Object.class}, Enum.class);
        }
        if(enumClz == null){
            return null;
        }
        EnumSet<Type> enumSet = getEnumCache(enumClz);
        if(enumSet == null){
            enumSet = putEnumCache(enumClz);
        }
        for(Type e: enumSet){
            if(e != null){
                ViewCellType<CellType> cellType = (ViewCellType<CellType>)e;
                // Constants whose cell type is null never match.
                if(cellType.getCellType() != null && id.equals(cellType.getCellType())){
                    return e;
                }
            }
        }
        return null;
    }
}
