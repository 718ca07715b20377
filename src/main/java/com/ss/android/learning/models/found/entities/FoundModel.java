/*
 * Contract for each found-feed section: it reports its FoundModelType for view selection and
 * whether it has nothing to show.
 */
package com.ss.android.learning.models.found.entities;

import com.ss.android.learning.components.genericadapters.ViewModelType;
import com.ss.android.learning.containers.found.helpers.FoundModelType;

public interface FoundModel extends ViewModelType<FoundModelType> {

    public boolean isEmpty();

    public FoundModelType getType();
}
