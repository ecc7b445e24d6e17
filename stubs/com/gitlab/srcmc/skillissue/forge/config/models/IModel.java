// Stand-in for Skill Issue's IModel: a JSON config model that maps itself onto an entity.
package com.gitlab.srcmc.skillissue.forge.config.models;

public interface IModel<T> extends IModelWithArgs<T, Void> {
    void mapToEntity(T entity);
}
