// Stand-in for Skill Issue's IModelWithArgs: a JSON config model that maps itself onto an entity with arguments.
package com.gitlab.srcmc.skillissue.forge.config.models;

public interface IModelWithArgs<T, Args> {
}
